/*
 * The two kinds of message payload: plain text or a file.
 */
package com.cyletro.type;

public enum MessageType {
	TXT, FILE;
}
