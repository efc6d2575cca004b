package app.databinding

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.jalvetro.parks.free.R

/**
 * View binding of res/layout/annotation_layout.xml, a pin's callout: the name of the place and the
 * button that opens it. Each map's callout code reads the two views under its own name.
 */
class AnnotationLayoutBinding private constructor(
    val root: LinearLayout,
    val container: LinearLayout,
    val title: TextView,
    val button: Button
) {
    /**
     * These three names point at one view, so text set through any of them changes the same title.
     */
    val nameText: TextView get() = title
    val guideName: TextView get() = title
    val annotationTitle: TextView get() = title

    /**
     * These three names all return the same button.
     */
    val detailButton: Button get() = button
    val detailsButton: Button get() = button
    val guideButton: Button get() = button

    companion object {
        @JvmStatic
        fun bind(view: View): AnnotationLayoutBinding {
            // The cast throws when the root is not a LinearLayout. The !! calls throw when either
            // id is missing.
            val container = view as LinearLayout
            return AnnotationLayoutBinding(
                container,
                container,
                view.findViewById<TextView>(R.id.title)!!,
                view.findViewById<Button>(R.id.button)!!
            )
        }
    }
}
