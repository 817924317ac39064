// Stand-in for CameraX's ProcessCameraProvider, which can't be had here (no camera device). The real
// one opens the camera and runs use cases while a lifecycle is started; this one marks them bound when
// the platform's CameraManager lists a camera facing the selector's way, and else throws.
package androidx.camera.lifecycle

import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.concurrent.futures.ResolvableFuture
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val boundUseCases = mutableListOf<UseCase>()
    private lateinit var cameras: CameraManager

    /**
     * Ignores lifecycleOwner: use cases stay bound until unbindAll, unlike CameraX, which unbinds
     * them on destroy.
     */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase?) {
        require(cameras.cameraIdList.any {
            cameras.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == cameraSelector.lensFacing
        }) { "No camera facing the selected way" }
        useCases.filterNotNull().forEach { it.bound = true; boundUseCases += it }
    }

    fun unbindAll() {
        boundUseCases.forEach { it.bound = false }
        boundUseCases.clear()
    }

    companion object {
        private val instance = ProcessCameraProvider()

        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> =
            ResolvableFuture.create<ProcessCameraProvider>()
                .apply { set(instance.apply { cameras = context.getSystemService(CameraManager::class.java) }) }
    }
}
