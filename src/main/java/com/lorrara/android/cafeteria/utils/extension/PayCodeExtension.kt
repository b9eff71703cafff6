package com.lorrara.android.cafeteria.utils.extension

/*
 * What a scanned or read code is. Third-party payment codes: WeChat (18 digits, 10-15), Alipay
 * (16-24 digits, 25-30), UnionPay (19 digits, 62). Any other 16-24 digit code is the house
 * e-card's payment code; a card read by a card reader is its id: 4-7 bytes as 8-14 hex digits
 * (a reader's 10-digit decimal form fits too).
 */

private val digitPayCode = Regex("\\d{16,24}")
private val thirdPartyPayCode = Regex("1[0-5]\\d{16}|(2[5-9]|30)\\d{14,22}|62\\d{17}")
private val cardId = Regex("([0-9A-Fa-f]{2}){4,7}")

fun String.isEcardPay(): Boolean = matches(digitPayCode) && !matches(thirdPartyPayCode)

fun String.isPhysicalCard(): Boolean = matches(cardId)
