package com.pridedex.interfaces.entities

/**
 * The signed-in user.
 */
class User
