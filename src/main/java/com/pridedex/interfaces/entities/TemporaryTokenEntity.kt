package com.pridedex.interfaces.entities

/**
 * A temporary token issued before login completes.
 */
class TemporaryTokenEntity
