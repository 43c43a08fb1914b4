/*
 * Observer for AddToMyListSheet whose action picks the job. Action 0 and any unlisted value map a
 * LoadState to the visibility of the sheet's password row and loading bar. Action 1 writes the
 * footer text, and action 2 stores the user profile on the sheet. Both load-state branches run the
 * same code.
 */
package app.ui

import android.view.View
import androidx.lifecycle.Observer
import app.api.LoadState
import app.model.UserProfile

class NotificationStateObserver(val fragment: AddToMyListSheet, val action: Int): Observer<Any?>{

    override fun onChanged(obj: Any?) {
        when(this.action){

            0 ->{
                // A null state falls to else and is treated like DONE: the row shows and the bar
                // hides.
                when (obj as LoadState?){
                    LoadState.ERROR ->{
                        this.fragment.getBinding().passwordRow.visibility = View.VISIBLE
                        this.fragment.getBinding().loadingBar.visibility = View.GONE

                        // After showing the row again on error, the sheet closes itself only when
                        // its unusedCount is exactly 1.
                        if (this.fragment.unusedCount == 1) this.fragment.dismiss()
                    }

                    LoadState.LOADING ->{
                        // Row and bar are mutually exclusive: loading hides the row and shows the
                        // bar, and every other state does the reverse.
                        this.fragment.getBinding().passwordRow.visibility = View.GONE
                        this.fragment.getBinding().loadingBar.visibility = View.VISIBLE
                    }

                    LoadState.DONE ->{
                        this.fragment.getBinding().passwordRow.visibility = View.VISIBLE
                        this.fragment.getBinding().loadingBar.visibility = View.GONE
                    }

                    else ->{
                        this.fragment.getBinding().passwordRow.visibility = View.VISIBLE
                        this.fragment.getBinding().loadingBar.visibility = View.GONE
                    }
                }
            }

            1 ->{
                // Casts to a non-null String, so a null value throws instead of clearing the text.
                return this.fragment.getBinding().footerText.setText(obj as String)
            }

            2 ->{
                // Null is accepted and clears the stored profile.
                this.fragment.userProfile = obj as UserProfile?
            }

            else ->{
                when (obj as LoadState?){
                    LoadState.ERROR ->{
                        this.fragment.getBinding().passwordRow.visibility = View.VISIBLE
                        this.fragment.getBinding().loadingBar.visibility = View.GONE

                        if (this.fragment.unusedCount == 1) this.fragment.dismiss()
                    }

                    LoadState.LOADING ->{
                        this.fragment.getBinding().passwordRow.visibility = View.GONE
                        this.fragment.getBinding().loadingBar.visibility = View.VISIBLE
                    }

                    LoadState.DONE ->{
                        this.fragment.getBinding().passwordRow.visibility = View.VISIBLE
                        this.fragment.getBinding().loadingBar.visibility = View.GONE
                    }

                    else ->{
                        this.fragment.getBinding().passwordRow.visibility = View.VISIBLE
                        this.fragment.getBinding().loadingBar.visibility = View.GONE
                    }
                }
            }
        }
    }
}
