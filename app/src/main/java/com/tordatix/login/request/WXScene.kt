package com.tordatix.login.request

import androidx.annotation.IntDef
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX

/**
 * 微信分享场景: 会话 / 朋友圈
 */
@IntDef(SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline)
annotation class WXScene
