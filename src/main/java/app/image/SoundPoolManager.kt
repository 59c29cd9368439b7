/*
 * Plays one short beep from the asset beep/beep.wav through a SoundPool that has a single stream.
 * getInstance creates one shared instance lazily. Its init builds the pool, starts loading the
 * asset and keeps the returned sound id. playBeep then works on the io scheduler: it loads the
 * asset again only if the id is still -1, and plays it at the current music volume divided by the
 * maximum music volume.
 */
package app.image

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.SoundPool
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * 音效播放模块对外接口类
 *
 * 调用例:
 * private val soundPoolManager = SoundPoolManager.getInstance(this.context) // Fragment中
 * soundPoolManager?.playBeep() // 播放音效
 */
class SoundPoolManager private constructor(private val context: Context) {
    /** 音频加载管理对象 */
    private var soundPool: SoundPool
    /** 音频id */
    private var soundId: Int = -1

    companion object {
        private val TAG = SoundPoolManager::class.java.simpleName

        @Volatile
        private var instance: SoundPoolManager? = null

        /** 获得[SoundPoolManager]实例 */
        fun getInstance(context: Context): SoundPoolManager? {
            // Double-checked locking on the @Volatile field. The application context of the first
            // context passed is kept, and later ones are ignored.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = SoundPoolManager(context.applicationContext)
                    }
                }
            }
            return instance
        }
    }

    /**
     * init runs inside the private constructor, so if the asset cannot be opened the exception
     * escapes from getInstance.
     */
    init {
        // With setMaxStreams(1), at most one beep sounds at a time.
        soundPool = SoundPool.Builder()
            .setMaxStreams(1)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .build()
            )
            .build()

        // 开始加载提示音
        soundId = this.context.applicationContext.assets.openFd("beep/beep.wav").use { soundPool.load(it, 1) }
    }

    /**
     * 播放回调
     */
    private object SoundResultAction : (Int) -> Unit {
        /**
         * Receives the emitted sound id and ignores it.
         */
        override fun invoke(id: Int) {
        }
    }

    /**
     * 报错回调
     */
    private object SoundErrorAction : (Throwable) -> Unit {
        override fun invoke(throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * 播放完毕回调
     */
    private object SoundCompleteAction : () -> Unit {
        override fun invoke() {
        }
    }

    /**
     * 播放提示音
     */
    fun playBeep() {
        // The emitted value is not used, because the consumer reads the field directly.
        Observable.just(soundId)
                .subscribeOn(Schedulers.io())
                .doOnNext(object : Consumer<Int> {
                    override fun accept(soundId: Int) {
                        // The asset is loaded again only while the id still holds its initial -1.
                        if (-1 == this@SoundPoolManager.soundId) {
                            this@SoundPoolManager.soundId =
                                this@SoundPoolManager.context.applicationContext.assets.openFd("beep/beep.wav").use {
                                    soundPool.load(it, 1)
                                }
                        }
                        // 播放响铃声
                        if (-1 != this@SoundPoolManager.soundId) {
                            // Half volume is the fallback when the AudioManager query throws.
                            var volumnRatio = 0.5f
                            try {
                                val am =
                                    this@SoundPoolManager.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                                // 媒体音量的最大值
                                val audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                                // 当前媒体的音量
                                val audioCurrentVolumn = am.getStreamVolume(AudioManager.STREAM_MUSIC)
                                // For example, a current volume of 6 with a maximum of 15 gives
                                // 0.4 for both the left and the right channel.
                                volumnRatio = audioCurrentVolumn / audioMaxVolumn.toFloat()
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Priority 1, loop 0 (play once) and rate 1.0 (normal speed).
                            this@SoundPoolManager.soundPool.play(
                                this@SoundPoolManager.soundId,
                                volumnRatio,
                                volumnRatio,
                                1,
                                0, 1.0F
                            )
                        }
                    }
                })
            .subscribeBy(SoundErrorAction, SoundCompleteAction, SoundResultAction)
    }
}
