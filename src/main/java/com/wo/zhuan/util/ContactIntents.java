/*
 * Static helpers that turn a QQ number, phone number or e-mail address into a URI-backed intent by
 * putting a scheme prefix in front of it. The open methods start the activity at once through
 * startIntent; the build methods return the same intents for the caller to start. Clipboard
 * copying also lives here and confirms with a toast.
 */
package com.wo.zhuan.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.wo.zhuan.R;

public class ContactIntents {

    public final static String QQ_PREFIX = "mqqwpa://im/chat?chat_type=wpa&uin=";
    public final static  String TEL_PREFIX = "tel:";
    public final static String MAIL_PREFIX = "mailto:";

    /**
     * Any failure to start the chat, such as no app handling the mqqwpa scheme, is caught and
     * shown as a toast instead of thrown.
     */
    public static void openChat(final String qqNum, Context context) {
        try {
            startIntent(QQ_PREFIX, qqNum, context, Intent.ACTION_VIEW);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort( context.getResources().getString(R.string.check_has_qq));
        }

    }

    /**
     * ACTION_DIAL only fills in the dialer, so no call is placed; unlike openChat and sendEmail,
     * exceptions here reach the caller.
     */
    public static void dialPhone(String phoneNum, Context context) {
        startIntent(TEL_PREFIX, phoneNum, context, Intent.ACTION_DIAL);
    }

    public static void sendEmail(String email, Context context) {
        try {
            startIntent(MAIL_PREFIX, email, context, Intent.ACTION_SENDTO);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort(  context.getResources().getString(R.string.check_has_eamil));
        }
    }


    public static void copyToClipboard(Context context, String content) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Creates a new text clip to put on the clipboard
        ClipData mClipData = ClipData.newPlainText("Label", content);
        // Set the clipboard's primary clip.
        cm.setPrimaryClip(mClipData);

        ToastUtils.showShort(context.getResources().getString(R.string.copy_succeed));

    }



    /**
     * The prefix and value are joined without encoding, so "tel:" plus "123" parses to "tel:123";
     * the value must already be valid for the scheme.
     */
    private static void startIntent(String category, String info,
                                    Context context, String action) {
        Uri uri = Uri.parse(category + info);
        Intent intent = new Intent(action, uri);
        context.startActivity(intent);
    }

    private static void dialPhoneRaw(Context context, String content) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ content));
        context.startActivity(intent);
    }

    private static Intent buildIntent(String category, String info,
                                    Context context, String action) {
        Uri uri = Uri.parse(category + info);
        Intent intent = new Intent(action, uri);      return intent;
    }

    /**
     * No exception handling here; whoever starts the returned intent must handle the case where no
     * app can open it.
     */
    public static Intent buildQqIntent(String qqNum, Context context) {
        return buildIntent(QQ_PREFIX, qqNum, context, Intent.ACTION_VIEW);
    }

    public static Intent buildEmailIntent(String email, Context context) {
        return buildIntent(MAIL_PREFIX, email, context, Intent.ACTION_SENDTO);
    }

    public static Intent buildPhoneIntent(String phoneNum, Context context) {
        return buildIntent(TEL_PREFIX, phoneNum, context, Intent.ACTION_DIAL);
    }
}
