/*
 * An empty class with no fields: its type alone is the message.
 */
package com.renvivex.sports.fantasy.ui.chat.event

class LeagueChatPushNotificationEvent
