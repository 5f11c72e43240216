package com.pridedex.interfaces.base

/**
 * Common type of the screens' presenters.
 */
interface IBasePresenter
