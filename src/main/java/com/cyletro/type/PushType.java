/*
 * Categories of pushed notifications: chat message, system, login, live and track.
 */
package com.cyletro.type;

public enum PushType {
	MESSAGE, SYSTEM,LOGIN,LIVE,TRACK;
}
