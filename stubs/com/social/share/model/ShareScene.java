/* Part of the WeChat sharing stand-in (com.social.share): where a message goes, chat or timeline. */
package com.social.share.model;

public enum ShareScene {
    Session, Timeline
}
