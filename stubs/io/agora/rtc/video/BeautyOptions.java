/* Plain stand-in for Agora's BeautyOptions (io.agora.rtc.video): default options only. */
package io.agora.rtc.video;

public class BeautyOptions {
}
