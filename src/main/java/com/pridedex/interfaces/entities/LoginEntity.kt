package com.pridedex.interfaces.entities

/**
 * The answer of a login request.
 */
class LoginEntity
