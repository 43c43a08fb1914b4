/*
 * Holds a byte array tagged with an integer id.
 */
package com.calmenex.animeista.ui.adapters

class SavedByteArray(val id: Int, val byteArray: ByteArray)
