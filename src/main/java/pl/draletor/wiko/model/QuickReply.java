package pl.draletor.wiko.model;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import pl.draletor.wiko.R;

/**
 * Quick-reply choices, each linking an int message id to a string resource id returned by
 * getReplyId.
 */
public enum QuickReply {
    OK(0, R.string.quick_reply_ok),
    LATE(1, R.string.quick_reply_late),
    BUSY(2, R.string.quick_reply_busy),
    SMILE(3, R.string.quick_reply_smile),
    CRYING(4, R.string.quick_reply_crying),
    SHADES(5, R.string.quick_reply_shades),
    HEART(6, R.string.quick_reply_heart);

    private final int messageId;
    private final int replyId;

    QuickReply(final int messageId, @StringRes final int replyId) {
        this.messageId = messageId;
        this.replyId = replyId;
    }

    public int getReplyId() {
        return replyId;
    }

    @Nullable
    public static QuickReply fromMessageControlType(final int messageControlType) {
        for (QuickReply reply : values()) {
            if (reply.messageId == messageControlType) {
                return reply;
            }
        }

        return null;
    }
}
