package com.syvorix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input checks the login, register, password and address screens run before calling the back end. */
public class StringUtilsAccountChecksTest {

	@Test
	public void loginNameIsAPhoneNumberOrAnEmail() {
		assertTrue(StringUtils.isPhone("13800138000"));
		assertFalse(StringUtils.isPhone("1380013800"));
		assertFalse(StringUtils.isPhone("23800138000"));
		assertFalse(StringUtils.isPhone("1380013800a"));
		assertTrue(StringUtils.isEmail("user.name@mail.example.com"));
		assertFalse(StringUtils.isEmail("user@localhost"));
		assertFalse(StringUtils.isEmail("user mail@example.com"));
		assertFalse(StringUtils.isPhone(null) || StringUtils.isEmail(null));
	}

	@Test
	public void passwordIsSixToSixteenLettersOrDigits() {
		assertTrue(StringUtils.checkPass("abc123", 6, 16));
		assertTrue(StringUtils.checkPass("abcdefgh12345678", 6, 16));
		assertFalse(StringUtils.checkPass("abc12", 6, 16));
		assertFalse(StringUtils.checkPass("abcdefgh123456789", 6, 16));
		assertFalse(StringUtils.checkPass("abc 123", 6, 16));
		assertFalse(StringUtils.checkPass("abc123!", 6, 16));
	}

	@Test
	public void addressLengthAndSearchKeyCleaning() {
		assertFalse(StringUtils.checkAdd("北京市海淀区中关村", 12, 50));
		assertTrue(StringUtils.checkAdd("北京市海淀区中关村大街一号院", 12, 50));
		assertTrue(StringUtils.isEmpty("   "));
		assertEquals("湖南卫视HD", StringUtils.filter(StringUtils.trimBlank(" 湖南 卫视-HD! ")));
	}
}
