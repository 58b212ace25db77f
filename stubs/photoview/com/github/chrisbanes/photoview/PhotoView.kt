// Stand-in for PhotoView (com.github.chrisbanes.photoview), which no registry reachable here serves:
// an ImageView that shows its image as given. The app calls only what ImageView has (click
// listener, image loading target); PhotoView's pinch-zoom is not rebuilt.
package com.github.chrisbanes.photoview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class PhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : AppCompatImageView(context, attrs, defStyle)
