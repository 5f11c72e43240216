package com.pridedex.interfaces.entities

/**
 * A diamond recharge pack. Prices are in fen (元 × 100); rates are percentages.
 */
data class DiamondGoodsBean(
    val amount: Int = 0,
    val cost: Int = 0,
    // 首充
    val isNew: Boolean = false,
    // first-charge bonus: amount × rate / 100 extra
    val amount_discount_rate: Int = 0,
    // 打折: the price shown is cost × rate / 100, e.g. 80 is 8折 and 85 is 8.5折
    val cost_discount_rate: Double = 0.0,
    // 礼物卡: the pack also gives the cards below
    val is_bonus_rewards: Boolean = false,
    val videoCardIds: List<String> = emptyList(),
    val msgCardIds: List<String> = emptyList()
)

/**
 * The "more packs" row sells nothing: it has neither diamonds nor a price.
 */
fun DiamondGoodsBean.isMoreItem(): Boolean = amount <= 0 && cost <= 0
