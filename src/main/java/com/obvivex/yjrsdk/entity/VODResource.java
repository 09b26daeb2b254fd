package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 点播资源
 */
public class VODResource implements Serializable {

	private static final long serialVersionUID = 1L;

}
