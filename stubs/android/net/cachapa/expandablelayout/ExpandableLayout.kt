// Stand-in for net.cachapa:expandablelayout's ExpandableLayout (not on Maven Central): a FrameLayout
// that shows its content when expanded and collapses to nothing otherwise, without the height animation.
package net.cachapa.expandablelayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class ExpandableLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** Starts collapsed, as the library does without el_expanded. */
    private var expanded = false
    val isExpanded: Boolean get() = expanded

    init {
        visibility = View.GONE
    }

    fun expand() = setExpanded(true)

    fun collapse() = setExpanded(false)

    fun toggle() = setExpanded(!isExpanded)

    fun setExpanded(expand: Boolean) {
        expanded = expand
        visibility = if (expand) View.VISIBLE else View.GONE
    }
}
