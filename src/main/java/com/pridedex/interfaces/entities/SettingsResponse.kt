package com.pridedex.interfaces.entities

data class SettingsResponse(
    var pictureIntimacyConfiguration /* 发布朋友圈 是否可以设置 仅亲密好友可见 */:Float = 0.3f,
    val canModifyCost // 是否可以修改报价
            : Boolean,
    val aboutUsUrl // 关于我们
            : String,
    val invitationRuleUrl // 邀请规则
            : String,
    val prootocolUrl // 用户协议 隐私协议等
            : ProotocolUrl,
    val costRange // 聊天服务类型的定价区间
            : CostRange,
    val systemUser // 系统用户  短信和系统礼物的发送记录所需的消息发送者
            : SystemUser,
    val rate // 费率 提现手续费和晶币与人民比
            : Rate,
    val currentPayServerComponent // 当前支付服务组件
            : String,
    val wxPay // 微信支付方式  Y  N
            : String,
    val aliPay // 支付宝支付方式  Y N
            : String,
    val isEnableBankcardWithdraw // 是否显示银行卡提现 Y N
            : String,
    val isEnableAlipayWithdraw // 是否显示支付宝提现 Y N
            : String,
    val isEnableBeautyForMale // 是否开启 男生美颜 设置系统默认参数
            : String,
    var nineGridUrl // 发布 视频 图文
            : String?,
    var integralUrl // 钱包积分
            : String?,
    val corpQRCodeOnly // Y N 是否仅仅显示二维码
            : String,
    val corpQRCodeComplement // 微信公众号  二维码 web
            : String,
    val invitationUrl // 邀请链接
            : String,
    var closeFriendScore // 亲密度规则
            : String = "",
    var earningsInstructionsUrl // 收益说明链接
            : String = "",
    val withdrawSwitch // 提现开关
            : String = "",
    val smsLoginSwitch // 短信验证码登录开关
            : String = "",
    val requestDomainName // 请求域名
            : String = "",
    val auditMode // 审核模式
            : String = ""
) {

    class ProotocolUrl(val policy: String, val user: String, val recharge: String, val behavior: String, val register: String)
    // Arrays compare by identity, so equality of two CostRange values never looks at their
    // contents.
    class CostRange(val common: Array<Int>, val voice: Array<Int>, val video: Array<Int>)
    class SystemUser(val id: String,val name: String,val type: String,val avatar: String)
    class Rate(val withdrawalFee: Float, val rateOfCrystalToRMB: Float)

    // 请求域名为空时使用默认地址
    fun getBaseHttp(): String {
        /**
         * A blank value, including whitespace only, falls back to the fixed address, so the
         * returned base is never empty.
         */
        return requestDomainName.takeIf { it.isNotBlank() } ?: "http://203.0.113.10:8080"
    }
    fun isAuditMode(): Boolean {
        // Only the exact value "Y" turns audit mode on; "", "N", lowercase "y" or any other text
        // all give false, and the default "" keeps it off.
        return auditMode.isNotEmpty() &&  auditMode == "Y"
    }
    // 短信验证码登录始终开启
    fun isSmsLoginSwitch(): Boolean {
        // Ignores smsLoginSwitch, so the server value has no effect here.
        return true
    }
    fun isWithdrawSwitch(): Boolean {
        // Same rule as audit mode: withdrawal is on only for an exact "Y", so a missing field,
        // which defaults to "", leaves it off.
        return withdrawSwitch.isNotEmpty() && withdrawSwitch == "Y"
    }

}
