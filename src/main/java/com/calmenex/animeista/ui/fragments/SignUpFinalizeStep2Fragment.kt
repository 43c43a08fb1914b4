/*
 * Lets a newly registered user pick, crop and save a profile photo. ProfilePhotoClickListener
 * handles the pick and save buttons. Three observers on UserViewModel follow the user, response
 * messages and the upload's loading status. The crop result comes back through cropImageLauncher
 * to onImagePicked, which stores pictureUri and shows a preview.
 */
package com.calmenex.animeista.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.callbacks3.ProfilePhotoClickListener
import app.ui.callbacks3.SignUpStepObserver
import com.bumptech.glide.Glide
import com.calmenex.animeista.data.models.User
import com.calmenex.animeista.databinding.FragmentSignUpFinalizeStep2Binding
import com.calmenex.animeista.ui.viewmodels.UserViewModel
import com.calmenex.animeista.utils.getViewModelsFactory
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageView

/** Sign-up's second last step: the new user's profile photo, or skip. */
class SignUpFinalizeStep2Fragment : Fragment() {
    val userViewModel by viewModels<UserViewModel> { getViewModelsFactory().provideUserViewModelFactory(requireContext()) }
    var _binding: FragmentSignUpFinalizeStep2Binding? = null
    val binding get() = _binding!!
    var user: User? = null
    /**
     * Stays null until a crop succeeds, then holds the latest successful crop.
     */
    var pictureUri: Uri? = null
    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is started.
     */
    val cropImageLauncher = registerForActivityResult(CropImageContract()) { onImagePicked(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSignUpFinalizeStep2Binding.inflate(inflater, container, false)
        binding.actionSave.setOnClickListener(ProfilePhotoClickListener(this, 0))
        binding.actionPick.setOnClickListener(ProfilePhotoClickListener(this, 1))
        userViewModel.user.observe(viewLifecycleOwner, SignUpStepObserver(0, this))
        userViewModel.responseToast.observe(viewLifecycleOwner, SignUpStepObserver(1, this))
        userViewModel.updateProfilePictureLoadingStatus.observe(viewLifecycleOwner, SignUpStepObserver(2, this))
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /** A failed crop, or one with no uri, keeps the earlier picture. (Was the image case of app/ui/callbacks3/MultiCallback.) */
    fun onImagePicked(result: CropImageView.CropResult) {
        val uri = result.uriContent
        if (result.isSuccessful && uri != null) {
            pictureUri = uri
            // The preview loads from the same content uri that pictureUri now holds.
            Glide.with(requireContext()).load(uri).into(binding.profilePhotoImageView)
        }
    }
}
