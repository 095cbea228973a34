package com.calnevia.international.pure360.listener.event;

/**
 * Posted when a voucher changed, so the voucher list reloads.
 */
public class VoucherRefreshEvent {
}
