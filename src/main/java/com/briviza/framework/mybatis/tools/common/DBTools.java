/*
 * Opens a new JDBC connection from the jdbc.url, jdbc.username and jdbc.password entries of a
 * classpath properties file. Each call reads the file again, and the caller must close the
 * connection.
 */
package com.briviza.framework.mybatis.tools.common;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

/**
 * 数据库连接工具，连接参数取自config.properties
 */
public class DBTools {

	public static Connection makeConnection() {
		Properties prop = new Properties();
		try (InputStream ins = DBTools.class.getResourceAsStream("/com/briviza/framework/mybatis/tools/config.properties")) {
			prop.load(ins);
			return DriverManager.getConnection(prop.getProperty("jdbc.url"), prop.getProperty("jdbc.username"),
					prop.getProperty("jdbc.password"));
		} catch (IOException e) {
			// Read and connect failures are both wrapped unchecked, so callers need no throws
			// clause.
			throw new IllegalStateException(e);
		} catch (SQLException e) {
			throw new IllegalStateException(e);
		}
	}
}
