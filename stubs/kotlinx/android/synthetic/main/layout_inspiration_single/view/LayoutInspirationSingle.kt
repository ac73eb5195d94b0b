// Stand-in for the Kotlin synthetic views of layout_inspiration_single (the kotlin-android-extensions
// plugin is not served here): the view properties InspirationAdapter imports, each a findViewById.
package kotlinx.android.synthetic.main.layout_inspiration_single.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.talvator.R
import com.talvator.utils.customview.LayoutedTextView

/**
 * Each property looks up its child view by id through findViewById on every access, typed as the
 * declared widget class.
 */
val View.clMain: ConstraintLayout get() = findViewById(R.id.clMain)
val View.iv_image: ImageView get() = findViewById(R.id.iv_image)
val View.tv_date: TextView get() = findViewById(R.id.tv_date)
val View.tv_title: TextView get() = findViewById(R.id.tv_title)
val View.tv_desc: TextView get() = findViewById(R.id.tv_desc)
val View.ll_button: LinearLayout get() = findViewById(R.id.ll_button)
val View.tv_button: LayoutedTextView get() = findViewById(R.id.tv_button)
val View.iv_arrow: ImageView get() = findViewById(R.id.iv_arrow)
val View.iv_like: ImageView get() = findViewById(R.id.iv_like)
val View.llShare: LinearLayout get() = findViewById(R.id.llShare)
