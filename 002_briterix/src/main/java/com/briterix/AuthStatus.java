/*
 * JSON shape of the token service reply: a status code and a message.
 */
package com.briterix;

public class AuthStatus {
	public int status;
	public String message;
}
