// Stand-in for CameraX's PreviewView, which can't be had here. The real view shows the camera's
// live frames; with no camera this one shows a plain dark frame (its background).
package androidx.camera.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview

class PreviewView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    val surfaceProvider: Preview.SurfaceProvider = object : Preview.SurfaceProvider {}

    init {
        setBackgroundColor(Color.rgb(20, 24, 28))
    }
}
