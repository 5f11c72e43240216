package com.pridedex.interfaces.base

/**
 * Common type of the screens a presenter reports to.
 */
interface IBaseView
