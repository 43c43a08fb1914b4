/*
 * Holds photo-editing state as LiveData that survives configuration changes: a tinted bitmap, a
 * brightened bitmap and a processing flag. Each is exposed read-only while its mutable backing
 * field stays private.
 */
package com.calmenex.animeista.ui.viewmodels

import android.graphics.Bitmap

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PhotoEditingViewModel : ViewModel() {

  private var _tintedBitmap = MutableLiveData<Bitmap>()

  val tintedBitmap: LiveData<Bitmap> get() = _tintedBitmap


  private var _brightenedBitmap = MutableLiveData<Bitmap>()
  val brightenedBitmap: LiveData<Bitmap> get() = _brightenedBitmap

  private var _processing = MutableLiveData<Boolean>()
  val processing: LiveData<Boolean> get() = _processing

}
