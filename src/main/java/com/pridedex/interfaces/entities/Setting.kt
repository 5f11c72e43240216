package com.pridedex.interfaces.entities

/**
 * The account's settings.
 */
class Setting
