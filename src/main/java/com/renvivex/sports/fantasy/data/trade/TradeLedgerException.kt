/*
 * Exception that carries only a message, and that message may be null.
 */
package com.renvivex.sports.fantasy.data.trade

class TradeLedgerException(
    message: String?
) :
    Exception(message)
