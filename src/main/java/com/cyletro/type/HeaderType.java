/*
 * Names of the header fields a message may carry, from its type to its result.
 */
package com.cyletro.type;

public enum HeaderType {
	Type, From, Length, Password, To, Messageid, Status, Username,Time,Result;
}
