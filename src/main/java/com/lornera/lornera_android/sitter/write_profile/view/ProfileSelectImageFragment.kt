/*
 * Lets the user attach one profile image, either taken with the camera or picked from the gallery,
 * or skip the step. Three result paths feed handleSelectedImage: the camera launcher reading a
 * temporary file created just before launch, the system photo picker on Android 13 and later, and
 * ImagePickerActivity through onActivityResult on older versions. handleSelectedImage stores the
 * URI and switches the layout to the preview state, and onViewCreated repeats that switch when the
 * view is recreated. The skip and next buttons write InputedProfileModel.imageUri, null or the
 * chosen URI, and post SendNextPageEvent.
 */
package com.lornera.lornera_android.sitter.write_profile.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import com.lornera.lornera_android.core.base.BaseFragment
import com.lornera.lornera_android.core.event.Event
import com.lornera.lornera_android.core.ui.FileTypeDialog
import com.lornera.lornera_android.core.ui.image_picker.view.ImagePickerActivity
import com.lornera.lornera_android.databinding.FragmentSitterProfileSelectImageBinding
import com.lornera.lornera_android.sitter.write_profile.model.InputedProfileModel
import com.lornera.lornera_android.utils.ImageUtils
import com.lornera.lornera_android.utils.PermissionCheckUtils
import org.greenrobot.eventbus.EventBus
import java.io.File

class ProfileSelectImageFragment : BaseFragment<FragmentSitterProfileSelectImageBinding>(), View.OnClickListener {
    /**
     * Assigned in init because activity-result launchers must be registered before the fragment is
     * created.
     */
    private lateinit var pickMediaLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * The capture writes into tempImageFile, so on success the image is read from that file rather
     * than from the result intent; a cancelled capture leaves the current image unchanged.
     */
    private val takePictureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultCallback { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            tempImageFile ?: return@ActivityResultCallback

            handleSelectedImage(Uri.fromFile(tempImageFile!!))
        }
    })
    private var tempImageFile: File? = null

    /**
     * Held by the fragment rather than the view, so a chosen image is shown again after the view
     * is recreated.
     */
    private var imageUri: Uri? = null

    // active registerForActivityResult Method
    init {
        pickMediaLauncher = registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
            uri ?: return@registerForActivityResult

            handleSelectedImage(uri)
        }
    }

    override fun inflateBinding(): FragmentSitterProfileSelectImageBinding = FragmentSitterProfileSelectImageBinding.inflate(layoutInflater)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bind.sitterProfileImageSkipButton.setOnClickListener(this)
        bind.sitterProfileImageSelectButton.setOnClickListener(this)
        bind.sitterProfileSelectImageNextButton.setOnClickListener(this)
        bind.sitterProfileImageSelectedModify.setOnClickListener(this)

        if (imageUri != null) {
            showSelectedImage(imageUri!!)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            bind.sitterProfileImageSkipButton.id -> {
                // Skipping clears any earlier stored image, so the profile continues without one.
                InputedProfileModel.imageUri = null
                EventBus.getDefault().post(Event.SendNextPageEvent())
            }
            bind.sitterProfileImageSelectButton.id, bind.sitterProfileImageSelectedModify.id -> {
                openPhotoPicker()
            }

            bind.sitterProfileSelectImageNextButton.id -> {
                // InputedProfileModel is updated only here; picking an image by itself does not
                // touch it.
                InputedProfileModel.imageUri = imageUri
                EventBus.getDefault().post(Event.SendNextPageEvent())
            }
        }
    }

    private fun showSelectedImage(uri: Uri) {
        ImageUtils.setImageIntoView(requireContext(), uri, bind.sitterProfileImageSelected)

        with(bind) {
            // Hides the empty-state preview and the pick buttons, and shows the selected image
            // container and the next button.
            sitterProfileImagePreviewContainer.visibility = View.GONE
            sitterProfileImageButtonContainer.visibility = View.GONE
            sitterProfileSelectImageNextButton.visibility = View.VISIBLE
            sitterProfileImageSelectedContainer.visibility = View.VISIBLE
        }
    }

    private fun handleSelectedImage(uri: Uri?) {
        uri ?: return

        imageUri = uri
        showSelectedImage(uri)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only ImagePickerActivity results are handled here. The typed getParcelableArrayExtra
        // overload exists from Android 13; older versions cast each element to Uri.
        if (resultCode == Activity.RESULT_OK && ImagePickerActivity.REQUEST_CODE == requestCode && data != null) {
            val extras: Array<Uri>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                data.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE", Uri::class.java)
            } else {
                data.getParcelableArrayExtra("IMAGE_DATA_EXTRA_CODE")?.map { it as Uri }?.toTypedArray()
            }
            // Only the first URI is used; a missing or empty array keeps the current image.
            val imageUri = extras?.firstOrNull() ?: return

            handleSelectedImage(imageUri)
        }
    }

    private fun openPhotoPicker() {
        // 0: 카메라, 1: 앨범
        val bottomSheet = FileTypeDialog.newInstance(0) { type ->
            when (type) {
                0 -> {
                    requestPermissionCheck(
                        "카메라를 실행하기 위해서는 관련 권한이 필요해요.",
                        true,
                        *PermissionCheckUtils.CAMERA_PERMISSIONS
                    ) {
                        if (it) {
                            // The file must exist before launch so the result callback can read
                            // the photo back from it.
                            tempImageFile = ImageUtils.createTempImageFile(requireContext())
                            takePictureLauncher.launch(ImageUtils.initTakePhotoIntent(requireContext(), tempImageFile!!))
                        } else {
                            showNoticeDialog("관련 권한이 허용되지 않아 카메라를 실행할 수 없어요.")
                        }
                    }
                }

                1 -> {
                    // The system photo picker needs no storage permission, so Android 13 and later
                    // skip the permission request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        pickMediaLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                    } else {
                        requestPermissionCheck(
                            "사진을 등록하기 위해서는 저장소 접근 권한이 필요해요.",
                            true,
                            *PermissionCheckUtils.EXTERNAL_STORAGE_PERMISSIONS
                        ) {
                            // The permission callback's Boolean decides: false shows a notice
                            // instead of opening the picker.
                            if (it) {
                                // This picker's result comes back through onActivityResult.
                                ImagePickerActivity.startActivity(this, 1)
                            } else {
                                showNoticeDialog("관련 권한이 허용되지 않아 사진 등록을 진행할 수 없어요.")
                            }
                        }
                    }
                }
            }
        }

        bottomSheet.show(parentFragmentManager, null)
    }
}
