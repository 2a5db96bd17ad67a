/*
 * Each method wraps one platform constructor or cast in a static call, so callers reach these
 * classes only through this object. The overloads share one name and are told apart by their
 * parameter types.
 */
package kotlin.io.path

import android.media.AudioFocusRequest
import android.media.ExifInterface
import android.media.MediaCodec
import android.widget.Toast

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.nio.file.FileSystemException

// Outlined calls to platform APIs that are only available on newer API levels.
object LinkFollowingExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun m(focusGain: Int): AudioFocusRequest.Builder {
        return AudioFocusRequest.Builder(focusGain)
    }

    /**
     * Starts a builder that already holds the settings of an existing request.
     */
    @JvmStatic
    fun m(request: AudioFocusRequest): AudioFocusRequest.Builder {
        return AudioFocusRequest.Builder(request)
    }

    /**
     * Throws IOException when the file's metadata cannot be read.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun m(file: File): ExifInterface {
        return ExifInterface(file)
    }

    @JvmStatic
    @Throws(IOException::class)
    fun m(inputStream: InputStream): ExifInterface {
        return ExifInterface(inputStream)
    }

    /**
     * Builds a pattern that gives the number of encrypted blocks and skipped blocks in each
     * repeating run.
     */
    @JvmStatic
    fun m(blocksToEncrypt: Int, blocksToSkip: Int): MediaCodec.CryptoInfo.Pattern {
        return MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip)
    }

    /**
     * The cast throws when the value is null or is not a Toast.Callback.
     */
    @JvmStatic
    fun m(value: Any?): Toast.Callback {
        return value as Toast.Callback
    }

    @JvmStatic
    fun m(path: String?): FileSystemException {
        return FileSystemException(path)
    }

    /**
     * This method and the three after it take no arguments and have empty bodies, so calling them
     * does nothing.
     */
    @JvmStatic
    fun m() {}

    @JvmStatic
    fun `m$1`() {}

    @JvmStatic
    fun `m$2`() {}

    @JvmStatic
    fun `m$3`() {}
}
