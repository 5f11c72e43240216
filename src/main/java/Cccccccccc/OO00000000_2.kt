package Cccccccccc

import androidx.lifecycle.MutableLiveData

/**
 * The result a presenter or support call hands back to its caller, observed once it is set.
 */
class OO00000000_2<T> : MutableLiveData<T>()
