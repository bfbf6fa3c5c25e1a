/*
 * Thin null-safe string checks over Commons Lang, plus a main method that only builds a fixed File
 * path and prints it.
 */
import java.io.File;
import java.io.IOException;

import org.apache.commons.lang.StringUtils;

public class Ognl {

	public Ognl() {
	}
	/**
	 * 判断字符串是否为空
	 * @param value
	 * @return   boolean
	 */
	public static boolean isEmpty(String value) throws IllegalArgumentException{
		
		// True for null or a zero-length string; a string made only of spaces counts as non-empty.
		return StringUtils.isEmpty(value);
		
	}
	/**
	 * 判断字符串是否非空
	 * @param value
	 * @return   boolean
	 */
	public static boolean isNotEmpty(String value){
		return !isEmpty(value);
	}
	public static void main(String[] args) throws IOException {
		File file = new File("G:/apache-tomcat-7.0.62/webapps");
		
		System.out.println(file.getPath());
	}
	
	
}
