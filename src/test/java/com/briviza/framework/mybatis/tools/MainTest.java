/*
 * Runs the code generator end to end against MySQL. A fresh gen_item table is created once,
 * generation runs for the module names sys, shop and daotest, and the tests inspect the Java,
 * mapper XML and web files written under target/generated. One test compiles the generated Java,
 * loads it through a child class loader and drives the generated DAO through inserts, updates, a
 * paged query, counts and deletes. The tests share that table and output tree, with each module
 * writing to its own folder.
 */
package com.briviza.framework.mybatis.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.briviza.framework.core.GenericDAO;
import com.briviza.framework.mybatis.tools.common.DBTools;
import com.briviza.framework.mybatis.tools.metadata.MySQLDataSourceMetaData;
import com.briviza.framework.web.query.Page;
import com.briviza.framework.web.query.QueryFilter;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.tools.ToolProvider;

import org.apache.ibatis.session.SqlSessionFactory;
import org.junit.BeforeClass;
import org.junit.Test;
import org.mybatis.spring.SqlSessionFactoryBean;
import org.mybatis.spring.support.SqlSessionDaoSupport;
import org.springframework.core.io.FileSystemResource;
import org.springframework.jdbc.datasource.SingleConnectionDataSource;

public class MainTest {

	/**
	 * Outputs relative to target/generated/com/briviza/demo/<module>; each must exist after
	 * generation.
	 */
	private static final String[] FILES = { "entity/GenItem.java", "dao/GenItemDAO.java", "sqlmap/GenItem.xml",
			"service/GenItemSV.java", "service/GenItemSVImpl.java", "ctrl/GenItemCtrl.java" };
	/**
	 * The %s takes the module name, and these files sit under target/generated/webapp.
	 */
	private static final String[] WEB_FILES = { "js/%s/genItem/GenItemStore.js", "js/%s/genItem/GenItemModel.js",
			"js/%s/genItem/GenItemMain.js", "js/%s/genItem/GenItemForm.js", "jsp/%s/GenItemAdd.jsp",
			"jsp/%s/GenItemEdit.jsp" };

	@BeforeClass
	public static void createTable() throws Exception {
		Connection conn = DBTools.makeConnection();
		Statement st = conn.createStatement();
		st.execute("DROP TABLE IF EXISTS gen_item");
		// The BIGINT key is expected to give the DAO Long ids, and the table comment is the text
		// the first test looks for in every file.
		st.execute("CREATE TABLE gen_item (id BIGINT AUTO_INCREMENT PRIMARY KEY, item_name VARCHAR(40) COMMENT '名称',"
				+ " qty INT COMMENT '数量', price DECIMAL(8,2), made_on DATE) COMMENT '物品'");
		conn.close();
	}

	private static String read(String dir, String file) throws Exception {
		File f = new File("target/generated/com/briviza/demo/" + dir + "/" + file);
		// Decoded as UTF-8 so the non-ASCII comments compare correctly.
		return new String(Files.readAllBytes(f.toPath()), "UTF-8");
	}

	private static void assertWebFiles(String dir) {
		for (String file : WEB_FILES) {
			assertTrue(file, new File("target/generated/webapp/" + String.format(file, dir)).isFile());
		}
	}

	@Test
	public void processWritesTwelveFilesPerTable() throws Exception {
		Main.setSubpkg_dir("sys");
		Main.process();
		for (String file : FILES) {
			assertTrue(read("sys", file).contains("物品"));
		}
		assertWebFiles("sys");
		assertTrue(read("sys", "dao/GenItemDAO.java").contains("class GenItemDAO extends BaseMybatisDAO<GenItem, Long>"));
	}

	@Test
	public void process2WritesOneTableIntoTheModule() throws Exception {
		// The third argument supplies the comment text that each generated file is expected to
		// contain.
		Main.process2("shop", "gen_item", "商品", MySQLDataSourceMetaData.instance());
		for (String file : FILES) {
			String text = read("shop", file);
			assertTrue(file, text.contains("商品"));
		}
		assertWebFiles("shop");
		assertTrue(read("shop", "entity/GenItem.java").startsWith("package com.briviza.demo.shop.entity;"));
	}

	@Test
	@SuppressWarnings("unchecked")
	public void generatedDaoRunsAgainstTheDatabase() throws Exception {
		Main.process2("daotest", "gen_item", null, MySQLDataSourceMetaData.instance());
		File out = new File("target/generated-classes");
		out.mkdirs();
		// Compiling against the test's own classpath lets the generated code see the framework
		// types.
		List<String> args = new ArrayList<String>(Arrays.asList("-d", out.getPath(), "-cp",
				System.getProperty("java.class.path"), "-encoding", "UTF-8"));
		for (String file : FILES) {
			if (file.endsWith(".java")) {
				args.add("target/generated/com/briviza/demo/daotest/" + file);
			}
		}
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, args.toArray(new String[0])));

		// The child loader delegates to the test's loader, so the cast to GenericDAO below sees
		// one shared interface. It is also made the context loader so MyBatis can load the entity
		// class named in the mapper.
		ClassLoader loader = new URLClassLoader(new URL[] { out.toURI().toURL() }, getClass().getClassLoader());
		Thread.currentThread().setContextClassLoader(loader);
		Class<?> entityType = loader.loadClass("com.briviza.demo.daotest.entity.GenItem");
		SqlSessionFactoryBean factoryBean = new SqlSessionFactoryBean();
		// Passing true for suppressClose keeps the single connection open across sessions.
		factoryBean.setDataSource(new SingleConnectionDataSource(DBTools.makeConnection(), true));
		factoryBean.setMapperLocations(new FileSystemResource("target/generated/com/briviza/demo/daotest/sqlmap/GenItem.xml"));
		SqlSessionFactory factory = factoryBean.getObject();
		GenericDAO<Object, Long> dao = (GenericDAO<Object, Long>) loader.loadClass("com.briviza.demo.daotest.dao.GenItemDAO")
				.newInstance();
		((SqlSessionDaoSupport) dao).setSqlSessionFactory(factory);

		Object pen = JSON.parseObject("{\"itemName\":\"pen\",\"qty\":3,\"price\":1.50,\"madeOn\":\"2024-01-02\"}", entityType);
		dao.insert(pen);
		// Reading the id back from the entity shows that insert filled in the generated key.
		Long penId = JSON.parseObject(JSON.toJSONString(pen)).getLong("id");
		assertEquals(2, dao.batchInsert(Arrays.asList(
				JSON.parseObject("{\"itemName\":\"ink\",\"qty\":3}", entityType),
				JSON.parseObject("{\"itemName\":\"cup\",\"qty\":7}", entityType))));

		Object loaded = dao.load(penId);
		assertEquals("pen", JSON.parseObject(JSON.toJSONString(loaded)).getString("itemName"));
		entityType.getMethod("setQty", Integer.class).invoke(loaded, 5);
		dao.update(loaded);
		assertEquals(5, JSON.parseObject(JSON.toJSONString(dao.load(penId))).getIntValue("qty"));
		assertEquals(1, dao.batchUpdate(Arrays.asList(loaded)));

		QueryFilter<Object> filter = new QueryFilter<Object>();
		// After the update pen has qty 5, so only ink has qty 3. The one-row page therefore holds
		// ink, and the count is 1.
		filter.setWhere("{\"rules\":[{\"field\":\"qty\",\"value\":\"3\",\"type\":\"N\"}]}");
		filter.setOrderField("itemName");
		filter.setOrderSeq("desc");
		filter.setPage(new Page(1, 1));
		Map<String, Object> params = filter.getParams();
		List<Object> rows = dao.query(params, filter.getRowStart(), filter.getPageSize());
		assertEquals(1, rows.size());
		assertEquals("ink", JSON.parseObject(JSON.toJSONString(rows.get(0))).getString("itemName"));
		assertEquals(1, dao.count(params));
		assertEquals(3, dao.query(null).size());
		// Overwriting qty with null and adding an empty itemName are expected to add no condition,
		// so all 3 rows count.
		params.put("itemName", "");
		params.put("qty", null);
		assertEquals(3, dao.count(params));

		assertEquals(1, dao.delete(penId));
		assertNull(dao.load(penId));
		List<Long> ids = new ArrayList<Long>();
		for (Object row : dao.query(null)) {
			ids.add(JSON.parseObject(JSON.toJSONString(row)).getLong("id"));
		}
		// The two remaining rows are deleted in one batch, leaving the table empty.
		assertEquals(2, dao.batchDelete(ids));
		assertEquals(0, dao.count(null));
	}

	@Test
	public void formatPathUnifiesBackslashes() {
		// Surrounding spaces are removed, backslashes become slashes, doubled separators collapse
		// and the trailing separator is dropped.
		assertEquals("src/main/java", Main.formatPath(" src\\main\\\\java\\ "));
		assertEquals("src/main/java", Main.formatPath("src/main/java/"));
	}
}
