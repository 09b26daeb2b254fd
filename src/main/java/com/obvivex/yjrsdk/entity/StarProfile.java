package com.obvivex.yjrsdk.entity;

import java.io.Serializable;

/**
 * 明星资料
 */
public class StarProfile implements Serializable {

	private static final long serialVersionUID = 1L;

}
