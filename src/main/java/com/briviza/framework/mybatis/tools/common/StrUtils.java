/*
 * Static string helpers that turn snake_case text into camelCase and strip carriage returns and
 * line feeds.
 */
package com.briviza.framework.mybatis.tools.common;

import org.apache.commons.lang.StringUtils;

public class StrUtils {
	
	public static String toCamelCase(String str){
		if(str == null){
			return str;
		}
		// Example: USER_NAME lowers to user_name, splits into user and name, joins as UserName,
		// then returns userName.
		String s = StringUtils.lowerCase(str);
		StringBuilder bf = new StringBuilder();
		String[] ss = s.split("_");
		for(String r:ss){
			bf.append(StringUtils.capitalize(r));
		}
		return StringUtils.uncapitalize(bf.toString());
	}

	public static String removeBr(String str){
		if(str == null){
			return str;
		}
		return str.replace("\r", "").replace("\n", "");
	}
}
