/*
 * Plays a looping ringtone for incoming or outgoing calls on the voice-call stream, vibrates
 * instead when the ringer is set to vibrate, and plays a one-shot call-ended sound. The looping
 * player lives in mediaPlayer, and isPlayingRingtone stops a second ringtone from starting until
 * stopRingtone releases the player and clears the flag. playCallEndedSound stops any ringtone
 * first, then plays its sound on a separate player that releases itself. isPlayingCallEnded is set
 * once and never cleared here, so each instance plays the ended sound at most once.
 */
package com.lornera.lornera_android.utils

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

import com.lornera.lornera_android.R

class AudioUtils(val context: Context) {

    private var mediaPlayer: MediaPlayer? = null

    /**
     * Both play methods set this and only stopRingtone clears it, so a second play call before a
     * stop does nothing.
     */
    private var isPlayingRingtone: Boolean = false
    private var isPlayingCallEnded: Boolean = false
    private val audioManager by lazy { context.getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    private val vibrateManager by lazy { context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator }

    fun playRingtone() {
        if (isPlayingRingtone) {
            return
        }
        isPlayingRingtone = true
        // Silent mode matches no branch, so nothing plays, but the flag stays true until
        // stopRingtone.
        when (audioManager.ringerMode) {
            AudioManager.RINGER_MODE_VIBRATE -> {
                // The waveform is 300 ms off then 1000 ms on, and repeat index 0 loops the whole
                // pattern until vibrateManager.cancel().
                if (Build.VERSION.SDK_INT > 25) {
                    vibrateManager.vibrate(VibrationEffect.createWaveform(longArrayOf(300L, 1000L), 0))
                } else {
                    vibrateManager.vibrate(longArrayOf(300L, 1000L), 0)
                }
            }
            AudioManager.RINGER_MODE_NORMAL -> {
                val audioAttributes =
                    AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                        .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).build()
                mediaPlayer = MediaPlayer.create(
                    context,
                    R.raw.incoming,
                    audioAttributes,
                    audioManager.generateAudioSessionId()
                )
                mediaPlayer!!.isLooping = true
                mediaPlayer?.start()

            }
        }
    }

    fun playOutgoingRingtone(isVideoCall: Boolean) {
        if (isPlayingRingtone) {
            return
        }
        isPlayingRingtone = true
        // Video calls reuse the incoming tone, and only voice calls get a separate outgoing sound.
        val outgoingRingtone = if (isVideoCall) R.raw.incoming else R.raw.outgoing_voice
        val audioAttributes =
            AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).build()
        mediaPlayer = MediaPlayer.create(
            context,
            outgoingRingtone,
            audioAttributes,
            audioManager.generateAudioSessionId()
        )
        mediaPlayer!!.isLooping = true
        mediaPlayer?.start()
    }

    fun stopRingtone() {
        if (!isPlayingRingtone) {
            return
        }

        try {
            // Cancel runs even when only sound was playing, and any exception from stop is
            // swallowed so the finally block still releases the player and clears the flag.
            vibrateManager.cancel()
            mediaPlayer?.stop()
        } catch (e: Exception) {
        } finally {
            mediaPlayer?.release()
            mediaPlayer = null
            isPlayingRingtone = false
        }
    }

    fun playCallEndedSound(isVideoCall: Boolean, isEstablished: Boolean) {
        if (isPlayingCallEnded) {
            return
        }
        isPlayingCallEnded = true
        stopRingtone()
        val callEndedSound = if (isVideoCall) R.raw.video_call_ended else R.raw.voice_call_ended

        // An established call plays the sound in any ringer mode, while an unanswered call plays
        // it only in normal mode.
        if (isEstablished || audioManager.ringerMode == AudioManager.RINGER_MODE_NORMAL) {
            val audioAttributes =
                AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_VOICE_CALL)
                    .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION).build()
            val raw = MediaPlayer.create(
                context,
                callEndedSound,
                audioAttributes,
                audioManager.generateAudioSessionId()
            )
            // This player is local and not stored in mediaPlayer, so stopRingtone cannot stop it,
            // and it releases itself when playback ends.
            raw.setOnCompletionListener { it.release() }
            raw.start()
        }
    }
}
