/*
 * Shares links to WeChat, QQ or Qzone through the Tencent SDKs. shareWeb builds a webpage message
 * and sends it to a WeChat chat or to the timeline. The QQ and Qzone methods pack a title,
 * summary, target URL and one image URL into a Bundle. They hand it to a Tencent instance together
 * with the caller's listener for the result. Each call creates its own SDK client, and no state is
 * kept between calls.
 */
package com.example.untils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

public class WxShareUtils {
    public static void shareWeb(Context context, String appId, String webUrl, String title,
                                String desc, Bitmap thumb, String type) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, appId);
        //微信检测
        if (!wxapi.isWXAppInstalled()) {
            MyTools.showToast(context, "您还没有安装微信");
            return;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        // url设置分享的链接
        webpageObject.webpageUrl = webUrl;
        WXMediaMessage message = new WXMediaMessage(webpageObject);

        // 设置分享的标题
        message.title = title;
        // 设置分享的描述
        message.description = desc;
        // 缩略图
        message.setThumbImage(thumb);

        //主要准备要在Request中
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = message;
        // type must be non-null because equals is called on it. Only "1" targets a chat, and any
        // other value goes to the timeline.
        if (type.equals("1")) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            // The flag is saved only on the timeline branch and before sendReq, so it is stored
            // whatever sendReq returns.
            SharedPreferenceUtil.SaveData("typeaa", "2");

            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        wxapi.sendReq(req);

    }





    /**
     * Sends to QQ, not to Qzone. context must be an Activity, or the cast in the
     * share call throws.
     */
    public static void shareToQQ(Context context, String title, String summary, String targetUrl, String imageUrl,
                                     IUiListener listener){
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);

        final Bundle params = new Bundle();

        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        // Appending "" turns a null argument into the text "null" instead of passing null; for
        // example, a null title becomes "null".
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title + "");  //标题
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary + ""); //摘要
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl + "");  //内容地址
        ArrayList<String> imgList = new ArrayList<String>();
        imgList.add(imageUrl + "");
        params.putStringArrayList(QQShare.SHARE_TO_QQ_IMAGE_URL, imgList);

        //跳转到qq并分享
        tencent.shareToQQ((Activity) context, params, listener);
    }


    /**
     * As with shareToQQ, context must be an Activity for the cast below, and null arguments become
     * "null" strings.
     */
    public static void shareToQzone(Context context, String title, String summary, String targetUrl, String imageUrl,
                                    IUiListener listener){
        //实例化Tencent
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);

        //设置分享的内容
        final Bundle params = new Bundle();
        // Qzone uses the image-text type, with the same four fields under the QzoneShare keys and
        // a one-item image list.
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE, QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, title + ""); //分享标题
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, summary + "");    //分享描述
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, targetUrl + "");    //跳转链接
        ArrayList<String> imgList = new ArrayList<String>();
        imgList.add(imageUrl+"");
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imgList);   //视频图片

        //跳转到qq并分享
        tencent.shareToQzone((Activity) context, params, listener);
    }

}
