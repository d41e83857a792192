package com.example.cad.wxapi

/**
 * WeChat returns here after a payment
 */
class WXPayEntryActivity : WXEntryActivity()
