/*
 * Activity that lets the user get an image from the camera or the system photo picker, crop it,
 * and return the cropped JPEG to the caller as a file URI and a path. On start it shows a chooser
 * dialog. The chosen source loads its image into the crop view, the crop button starts an
 * asynchronous crop, and onCropImageComplete writes the file and finishes. The camera's output URI
 * is kept in a field and saved in instance state so it survives recreation while the camera app is
 * open. Cancelling the chooser, the camera or the picker finishes the activity without setting a
 * result.
 */
package com.obdevex.mpscoreboard.ui

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.canhub.cropper.CropImageView
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.databinding.ActivityImagePickerBinding
import com.obdevex.mpscoreboard.utils.MpUtil
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList

class ImagePickerActivity : AppCompatActivity(), CropImageView.OnCropImageCompleteListener {
    private lateinit var binding: ActivityImagePickerBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The URI is restored here so the takePicture callback can still load the photo after the
        // activity is recreated.
        savedInstanceState?.getString(STATE_CAMERA_URI)?.let { uri = Uri.parse(it) }
        binding = ActivityImagePickerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUi()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only the camera path sets uri, so nothing is saved when the photo picker is used.
        uri?.let { outState.putString(STATE_CAMERA_URI, it.toString()) }
    }

    private fun initUi() {
        setSupportActionBar(binding.darkToolbar)
        binding.darkToolbar.setNavigationOnClickListener { finish() }
        showImageSelector()
        binding.crop.setOnClickListener {
            binding.cropImageView.croppedImageAsync()
        }
        binding.cropImageView.setOnCropImageCompleteListener(this)
    }

    private var uri: Uri? = null
    /**
     * The launchers are registered as field initializers, which run before onCreate as the
     * Activity Result API requires. The camera writes into the file behind uri and returns only a
     * success flag, so the crop view loads the stored uri. False means the user cancelled.
     */
    private val takePicture = registerForActivityResult(ActivityResultContracts.TakePicture()) {
        if (it) {
            binding.cropImageView.setImageUriAsync(uri)
        } else {
            finish()
        }
    }
    private val pickPhotoActivityStartForResult =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { result ->
            if (result != null) {
                binding.cropImageView.setImageUriAsync(result)
            } else {
                finish()
            }
        }


    /**
     * Select image from storage or capture new image from camera
     */
    private fun showImageSelector() {
        val builder = AlertDialog.Builder(this, R.style.ObdeVex_AlertDialog)
        builder.setTitle(R.string.choose)
        val items: MutableCollection<String> = ArrayList()
        val array = resources.getStringArray(R.array.pick_image_actions)
        items.addAll(array)
        builder.setCancelable(true)
        // Item indices follow the order of the pick_image_actions array: 0 takes a photo, 1 opens
        // the picker and any other index cancels the dialog.
        builder.setItems(R.array.pick_image_actions,
            DialogInterface.OnClickListener { dialog, item ->
                dialog?.dismiss()
                when (item) {
                    0 -> {
                        takePicture()
                    }
                    1 -> {
                        openPhotoPicker()
                    }
                    else -> dialog?.cancel()
                }
            })
        val alertDialog = builder.create()
        // Back or an outside tap cancels the chooser and closes the activity, since there is
        // nothing to crop without an image.
        alertDialog.setOnCancelListener {
            finish()
        }
        alertDialog.show()
    }

    private fun takePicture() {
        // The authority is the package name plus ".provider" and has to match a FileProvider
        // declared for the app. The camera app writes to this content URI.
        uri = FileProvider.getUriForFile(
            this,
            "${applicationContext.packageName}.provider",
            MpUtil.getImageStoredFile(this)
        )
        uri?.let {
            takePicture.launch(it)
        }
    }

    private fun openPhotoPicker() {
        pickPhotoActivityStartForResult.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    /**
     * Runs when croppedImageAsync finishes. A successful crop is written to a file from
     * MpUtil.getImageStoredFile, and the caller gets its file URI and path under RESULT_URI and
     * RESULT_PATH.
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        if (result.error == null) {
            try {
                val file = MpUtil.getImageStoredFile(view.context)
                val out = FileOutputStream(file)
                // JPEG quality 60 out of 100 gives a smaller file at the cost of some detail.
                result.bitmap?.compress(
                    Bitmap.CompressFormat.JPEG, 60, out
                )
                out.flush()
                out.close()
                setResult(
                    RESULT_OK, Intent().also {
                        it.putExtra(
                            RESULT_URI,
                            Uri.fromFile(file).toString()
                        )
                        it.putExtra(
                            RESULT_PATH,
                            file.path
                        )
                    })
                finish()
            } catch (e: IOException) {
                // An IO failure shows the same toast as a crop error and finishes without
                // setResult, so the caller receives RESULT_CANCELED.
                e.printStackTrace()
                MpUtil.showLongToast(
                    view.context,
                    view.context.getString(R.string.image_pickup_issue)
                )
                finish()
            }
        } else {
            MpUtil.showLongToast(
                view.context,
                view.context.getString(R.string.image_pickup_issue)
            )
            finish()
        }
    }

    companion object {
        /**
         * These are extra keys the caller reads from the returned intent. STATE_CAMERA_URI is used
         * only for instance state.
         */
        const val RESULT_URI = "50"
        const val RESULT_PATH = "51"
        private const val STATE_CAMERA_URI = "camera_uri"
    }
}
