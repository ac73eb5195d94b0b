/*
 * Fills the form from the Gratitude in the intent, or with today's date when there is none. On
 * save it builds a Gratitude from the screen, hands it to updateGratitudes and closes. A photo
 * from the camera or the picker is copied into a new file by keepPhoto, and showPhoto displays it
 * and records its path in photoPath for save.
 */
package com.talvator.ui.dashboard.gratitude

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talvator.R
import com.talvator.base.BaseActivity
import com.talvator.databinding.ActivityWriteGratitudeBinding
import com.talvator.databinding.BottomSheetLayoutBinding
import com.talvator.utils.extentions.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import java.io.File
import java.io.OutputStream

/**
 * Writes a new gratitude, or edits the one it was started with, and saves it through the shared
 * GratitudeViewModel so the Gratitude tab shows it.
 */
class GratitudeWriteActivity : BaseActivity<ActivityWriteGratitudeBinding, GratitudeViewModel>() {

    private val gratitudeViewModel: GratitudeViewModel by viewModel()
    /**
     * Null when the screen was opened for a new entry; save then makes a fresh id.
     */
    private var gratitude: Gratitude? = null
    // Absolute path of the photo kept in app storage, or the entry's existing photo URL.
    private var photoPath: String? = null

    /**
     * The lambda gets null when the picker is cancelled, and openInputStream may also give null;
     * either way nothing is copied or shown.
     */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { contentResolver.openInputStream(it) }?.use { input -> showPhoto(keepPhoto { input.copyTo(it) }) }
    }

    /**
     * TakePicturePreview returns a small Bitmap rather than a full-size file; it is written as
     * JPEG at quality 90, and a null from a cancel skips it.
     */
    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { bitmap ->
        bitmap?.let { showPhoto(keepPhoto { out -> it.compress(Bitmap.CompressFormat.JPEG, 90, out) }) }
    }

    override fun getLayoutId() = R.layout.activity_write_gratitude

    override fun getViewModel() = gratitudeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        gratitude = intent.getParcelableExtra(GRATITUDE)
        with(viewDataBinding) {
            toolBar.toolbarTitle.text = getString(R.string.title_gratitude)
            toolBar.llBack.setOnClickListener { onBackPressed() }
            toolBar.tvSave.setOnClickListener { save() }
            tvDate.text = gratitude?.date ?: LocalDate.now().format(DateTimeFormatter.ofPattern("MMM dd, yyyy"))
            etText.setText(gratitude?.desc)
            // showPhoto also sets photoPath, so saving an edit without picking a new photo keeps
            // the old URL.
            gratitude?.photoUrl?.let { showPhoto(it) }
            ivCamera.setOnClickListener { showPhotoSheet() }
        }
    }

    private fun save() {
        val text = viewDataBinding.etText.text.toString()
        // An empty text saves nothing.
        if (text.isEmpty()) return
        // An edit reuses its id; a new entry gets the current clock in epoch seconds.
        val id = gratitude?.id ?: LocalDateTime.now().toInstant(ZoneOffset.UTC).epochSecond
        // The date comes from tvDate's text, so an edit keeps the date string it was saved with.
        gratitudeViewModel.updateGratitudes(Gratitude(id, viewDataBinding.tvDate.text.toString(), text, photoPath))
        finish()
    }

    private fun showPhotoSheet() {
        val dialog = BottomSheetDialog(this)
        val sheet = BottomSheetLayoutBinding.inflate(layoutInflater)
        // Each button closes the sheet before starting its launcher.
        sheet.btnCamera.setOnClickListener { dialog.dismiss(); takePhoto.launch(null) }
        sheet.btnPhoto.setOnClickListener { dialog.dismiss(); pickPhoto.launch("image/*") }
        sheet.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.setContentView(sheet.root)
        dialog.show()
    }

    /** Writes the photo into app storage, so it still loads after the picked original is gone. */
    private fun keepPhoto(write: (OutputStream) -> Unit): String {
        // The time in the name gives each photo its own file.
        val file = File(filesDir, "gratitude_${System.currentTimeMillis()}.jpg")
        // use closes the stream even when write throws, and the exception then reaches the caller
        // before any path is returned.
        file.outputStream().use(write)
        return file.absolutePath
    }

    private fun showPhoto(path: String) {
        photoPath = path
        viewDataBinding.ivSelected.visible()
        // The default entry's resource URL shows the bundled sample image, as in the list.
        if (path.contains("android.resource"))
            Glide.with(this).load(R.drawable.ic_gratitude_sample_image).into(viewDataBinding.ivSelected)
        else
            Glide.with(this).load(path).into(viewDataBinding.ivSelected)
    }

    companion object {
        private const val GRATITUDE = "gratitude"

        /**
         * A null gratitude opens an empty form dated today.
         */
        fun start(context: Context, gratitude: Gratitude?) {
            context.startActivity(Intent(context, GratitudeWriteActivity::class.java).putExtra(GRATITUDE, gratitude))
        }
    }
}
