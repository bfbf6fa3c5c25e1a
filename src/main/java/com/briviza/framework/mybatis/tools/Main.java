/*
 * Generates per-table source, SQL map, script and page files from database table metadata, using
 * FreeMarker templates. The static initializer loads a classpath properties file into static
 * fields. Package getters join the root package, the current category segment and a per-layer
 * subpackage, and the folder getters turn those packages into paths under the source root. process
 * renders every table returned by MySQLDataSourceMetaData.instance(), while process2 first sets
 * the category segment and then renders one named table. Both write twelve UTF-8 files per table.
 * Because the category segment is shared static state, setSubpkg_dir must run before the getters
 * whose results should use it.
 */
package com.briviza.framework.mybatis.tools;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.briviza.framework.mybatis.tools.bean.Table;
import com.briviza.framework.mybatis.tools.common.DBTools;
import com.briviza.framework.mybatis.tools.metadata.DataSourceMetaData;
import com.briviza.framework.mybatis.tools.metadata.MySQLDataSourceMetaData;
import com.briviza.framework.utils.Formatter;

import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import org.apache.commons.lang.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;

/**
 * 自动生成工具
 *
 */
public class Main {

    /**
     * freemarker配置
     */
    private static Configuration cfg;
    /**
     * freemarker模板位置
     */
    private static String template_path;
    /**
     * java源码路径
     */
    private static String src_path;
    /**
     * 开发包根路径
     */
    private static String pkg_root;
    /**
     * ORM框架相关最小单元
     */
    private static String subpkg_dao;
    /**
     * Subpackage segment for entity classes; like the other layer segments, it is appended after
     * pkg_root and the category segment.
     */
    private static String subpkg_entity;
    /**
     * Subpackage segment for the SQL map XML files, which are placed in the source tree next to
     * the Java packages.
     */
    private static String subpkg_sqlmap;
    /**
     * EXTJS框架相关最小单元的包
     */
    private static String subpkg_extjsp;
    /**
     * JSP View框架相关最小单元
     */
    private static String subpkg_jsp;
    /**
     * Service框架相关最小单元的包
     */
    private static String subpkg_sv;
    /**
     * Controller框架相关最小单元的包
     */
    private static String subpkg_ctrl;
    /**
     * 类别包名
     */
    private static String subpkg_dir;
    
    /**
     * 目录分隔符
     */
    private static String separator = "/";

    /**
     * 初始化配置
     */
    static {
        // The boolean result is discarded, so an IOException is only printed. Fields assigned
        // before the failure keep their new values and the rest keep their previous ones, which
        // are null on the first load.
        reloadcfg();
    }

    /**
     * 重新加载配置文件
     *
     * @return boolean
     */
    public static boolean reloadcfg() {
        // Stays true unless the catch block below runs.
        boolean flag = true;
        Properties prop = new Properties();
        // The resource path is absolute from the classpath root, and try-with-resources closes the
        // stream whether or not loading succeeds.
        try (InputStream ins = Main.class.getResourceAsStream("/com/briviza/framework/mybatis/tools/config.properties")) {
            prop.load(ins);
            template_path = prop.getProperty("template.path");
            // Only the source root is normalised; formatPath calls trim on it, so the
            // project.src.path key must be present.
            src_path = formatPath(prop.getProperty("project.src.path"));
            subpkg_dir = prop.getProperty("package.dir");
            pkg_root = prop.getProperty("package.root");
            subpkg_extjsp = prop.getProperty("package.extjsp");
            subpkg_dao = prop.getProperty("package.dao");
            subpkg_entity = prop.getProperty("package.entity");
            subpkg_sqlmap = prop.getProperty("package.sqlmap");
            subpkg_sv = prop.getProperty("package.sv");
            subpkg_ctrl = prop.getProperty("package.ctrl");
            subpkg_jsp = prop.getProperty("package.myjsp");
            // The folder getters use only the first character of this value to replace the dots of
            // a package name.
            separator = System.getProperty("file.separator", "/");
            // A new Configuration is built on each reload and replaces the earlier one, together
            // with its template cache.
            cfg = new Configuration();
            // Maps that locale to UTF-8 and makes UTF-8 the default charset for reading templates.
            cfg.setEncoding(new Locale("CN", "zh"), "UTF-8");
            cfg.setDefaultEncoding("UTF-8");
            // Templates are read from the filesystem directory template.path rather than from the
            // classpath; if that directory is missing, this throws IOException and reloadcfg
            // returns false.
            cfg.setDirectoryForTemplateLoading(new File(template_path));
        } catch (IOException e) {
            flag = false;
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * Every package getter calls this, so its value decides the middle segment of every generated
     * package and folder.
     */
    public static String getSubpkg_dir() {
        return subpkg_dir;
    }

    /**
     * Changes static state shared by all callers; every later package and folder result uses the
     * new value until it is set again or reloadcfg reads package.dir again.
     */
    public static void setSubpkg_dir(String subpkg_dir) {
        Main.subpkg_dir = subpkg_dir;
    }

    /**
     * 获取DAO层包路径
     *
     * @return
     */
    public static String getDaoPackage() {
        // For example, root "com.example", dir "sys" and dao "dao" give "com.example.sys.dao"; a
        // null part appears as the text "null".
        return pkg_root + "." + Main.getSubpkg_dir() + "." + subpkg_dao;
    }

    /**
     * 获取SerVice层包路径
     *
     * @return
     */
    public static String getSvPackage() {
        return pkg_root + "." + Main.getSubpkg_dir() + "." + subpkg_sv;
    }

    /**
     * 获取ENTITY包路径
     *
     * @return
     */
    public static String getEntityPackage() {
        return pkg_root + "." + Main.getSubpkg_dir() + "." + subpkg_entity;
    }

    /**
     * 获取CTRL包路径
     *
     * @return
     */
    public static String getCtrlPackage() {
        return pkg_root + "." + Main.getSubpkg_dir() + "." + subpkg_ctrl;
    }

    /**
     * 获取EXTJSP包路径
     *
     * @return
     */
    public static String getExtjspPackage() {
        // Unlike the Java layers, this has no pkg_root and puts the category last: "web.ext" with
        // dir "sys" gives "web.ext.sys".
        return subpkg_extjsp + "." + Main.getSubpkg_dir();
    }

    /**
     * 获取SQL路径
     *
     * @return
     */
    public static String getSqlmapPackage() {
        return pkg_root + "." + Main.getSubpkg_dir() + "." + subpkg_sqlmap;
    }

    /**
     * Built like the script package, from the JSP segment followed by the category segment.
     */
    public static String getJspPackage() {
        return subpkg_jsp + "." + Main.getSubpkg_dir();
    }

    public static String getDaoFolder() {
        // For example, src_path "/work/src", separator "/" and package "com.example.sys.dao" give
        // "/work/src/com/example/sys/dao".
        return src_path + Main.separator + getDaoPackage().replace('.', Main.separator.charAt(0));
    }

    public static String getEntityFolder() {
        return src_path + Main.separator + getEntityPackage().replace('.', Main.separator.charAt(0));
    }

    public static String getSqlmapFolder() {
        return src_path + Main.separator + getSqlmapPackage().replace('.', Main.separator.charAt(0));
    }

    public static String getSvFolder() {
        return src_path + Main.separator + getSvPackage().replace('.', Main.separator.charAt(0));
    }

    public static String getExtjspFolder() {
        return src_path + Main.separator + getExtjspPackage().replace('.', Main.separator.charAt(0));
    }

    public static String getJspFolder() {
        return src_path + Main.separator + getJspPackage().replace('.', Main.separator.charAt(0));
    }

    public static String getCtrlFolder() {
        return src_path + Main.separator + getCtrlPackage().replace('.', Main.separator.charAt(0));
    }

    /**
     * 生产方法
     *
     * @throws IOException
     * @throws TemplateException
     */
    public static void process() throws IOException, TemplateException {
        // All table metadata is read in one call over a connection from DBTools, before any
        // template or folder work starts.
        DataSourceMetaData dbmd = MySQLDataSourceMetaData.instance();
        List<Table> tableList = dbmd.getAllTableMetaData(DBTools.makeConnection());
        // Template names are resolved against template.path; a missing template throws IOException
        // before any output file is opened.
        Template t_entity = cfg.getTemplate("entity.ftl");
        Template t_dao = cfg.getTemplate("dao.ftl");
        Template t_sqlMap = cfg.getTemplate("sqlmap.ftl");
        Template t_sv = cfg.getTemplate("sv.ftl");
        Template t_svimpl = cfg.getTemplate("svimpl.ftl");
        Template t_extform = cfg.getTemplate("extform.ftl");
        Template t_extmainjs = cfg.getTemplate("extmainjs.ftl");
        Template t_extstore = cfg.getTemplate("extstore.ftl");
        Template t_extmodel = cfg.getTemplate("extmodel.ftl");
        Template t_ctrl = cfg.getTemplate("ctrl.ftl");
        Template t_add = cfg.getTemplate("add.ftl");
        Template t_edit = cfg.getTemplate("edit.ftl");
        //Create the package folder
        String daoFolder = getDaoFolder();
        // Folders and packages are computed once from the current category segment and shared by
        // every table in the loop.
        String sqlmapFolder = getSqlmapFolder();
        String entityFolder = getEntityFolder();
        String ctrlFolder = getCtrlFolder();
        String svFolder = getSvFolder();
        String extjspFolder = getExtjspFolder();
        String jspFolder = getJspFolder();
        String daoPackage = getDaoPackage();
        String svPackage = getSvPackage();
        String ctrlPackage = getCtrlPackage();
        String extjspPackage = getExtjspPackage();
        String entityPackage = getEntityPackage();
        // 目录实例化
        File daofd = new File(daoFolder);
        File sqlmapfd = new File(sqlmapFolder);
        File entityfd = new File(entityFolder);
        File svfd = new File(svFolder);
        File ctrlfd = new File(ctrlFolder);
        File extjspfd = new File(extjspFolder);
        File jspfd = new File(jspFolder);
        File rootfd = new File(src_path);
        // 若根目录不存在，则创建之
        if (!rootfd.exists()) {
            // mkdirs also creates missing parents, so creating the DAO folder builds the source
            // root too.
            daofd.mkdirs();
        }
        // The mkdirs results are ignored; a folder that could not be created shows up later as a
        // FileNotFoundException when its file is opened.
        if (!daofd.exists()) {
            daofd.mkdirs();
        }
        if (!sqlmapfd.exists()) {
            sqlmapfd.mkdirs();
        }
        if (!entityfd.exists()) {
            entityfd.mkdirs();
        }
        if (!svfd.exists()) {
            svfd.mkdirs();
        }
        if (!ctrlfd.exists()) {
            ctrlfd.mkdirs();
        }
        if (!extjspfd.exists()) {
            extjspfd.mkdirs();
        }
        if (!jspfd.exists()) {
            jspfd.mkdirs();
        }

        // Values shared by every table; the datetime stamp is taken once, so all files from one
        // run carry the same time.
        Map<String, String> map = new HashMap<String, String>();
        map.put("daoPackage", daoPackage);
        map.put("datetime", Formatter.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        map.put("entityPackage", entityPackage);
        map.put("svPackage", svPackage);
        map.put("ctrlPackage", ctrlPackage);
        map.put("extjspPackage", extjspPackage);
        map.put("jspPackage", getJspPackage());
        map.put("dir", subpkg_dir);

        List<String> tableNameList = new ArrayList<String>();

        for (Table table : tableList) {
            // JSON.toJSON turns the Table bean into a JSONObject, which is a Map, so templates can
            // read its properties as hash keys; putAll then overwrites any bean property that has
            // the same key as a shared value.
            JSONObject obj = (JSONObject) JSON.toJSON(table);
            obj.putAll(map);
            tableNameList.add(table.getName());
            // The name comes from the capitalised Java table name, so "userInfo" yields
            // UserInfo.java, UserInfoDAO.java and so on. FileOutputStream without append truncates
            // an existing file.
            OutputStreamWriter entity_out = new OutputStreamWriter(
                    new FileOutputStream(entityfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + ".java"),
                    "UTF-8");
            OutputStreamWriter dao_out = new OutputStreamWriter(
                    new FileOutputStream(daofd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "DAO.java"),
                    "UTF-8");
            OutputStreamWriter sqlmap_out = new OutputStreamWriter(
                    new FileOutputStream(sqlmapfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + ".xml"),
                    "UTF-8");
            OutputStreamWriter sv_out = new OutputStreamWriter(
                    new FileOutputStream(svfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "SV.java"),
                    "UTF-8");
            // Service interface and implementation share svfd and differ only by the SV and SVImpl
            // suffixes.
            OutputStreamWriter svimpl_out = new OutputStreamWriter(new FileOutputStream(svfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "SVImpl.java"),
                    "UTF-8");
            OutputStreamWriter ctrl_out = new OutputStreamWriter(new FileOutputStream(ctrlfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "Ctrl.java"),
                    "UTF-8");

            // A TemplateException here stops the whole run: earlier tables' files stay written,
            // and files already opened for this table may be empty or partial.
            t_entity.process(obj, entity_out);
            t_dao.process(obj, dao_out);
            t_sqlMap.process(obj, sqlmap_out);
            t_ctrl.process(obj, ctrl_out);
            t_sv.process(obj, sv_out);
            t_svimpl.process(obj, svimpl_out);

            // 输出EXTJS文件
            extjspfd = new File(extjspFolder + separator + table.getJavaTableName());
            // extjspfd now points to a per-table subfolder named by the uncapitalised Java table
            // name, e.g. ".../userInfo/UserInfoStore.js", so each table's four script files are
            // kept apart.
            if (!extjspfd.exists()) {
                extjspfd.mkdirs();
            }
            OutputStreamWriter extstore_out = new OutputStreamWriter(new FileOutputStream(extjspfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "Store.js"),
                    "UTF-8");
            OutputStreamWriter extmodel_out = new OutputStreamWriter(new FileOutputStream(extjspfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "Model.js"),
                    "UTF-8");
            OutputStreamWriter extmain_out = new OutputStreamWriter(new FileOutputStream(extjspfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "Main.js"),
                    "UTF-8");

            OutputStreamWriter extform_out = new OutputStreamWriter(new FileOutputStream(extjspfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "Form.js"),
                    "UTF-8");
            // 输出对应JSP页面
            OutputStreamWriter add_out = new OutputStreamWriter(new FileOutputStream(jspfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "Add.jsp"),
                    "UTF-8");
            // The JSP pages go straight into jspfd with no per-table subfolder, so they are told
            // apart only by file name.
            OutputStreamWriter edit_out = new OutputStreamWriter(new FileOutputStream(jspfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "Edit.jsp"),
                    "UTF-8");
            // 生产文件
            t_extform.process(obj, extform_out);
            t_extmainjs.process(obj, extmain_out);
            t_extmodel.process(obj, extmodel_out);
            t_extstore.process(obj, extstore_out);
            t_add.process(obj, add_out);
            t_edit.process(obj, edit_out);
            // Rendered text reaches the files only when the writers are flushed or closed; close
            // would also flush.
            entity_out.flush();
            dao_out.flush();
            sqlmap_out.flush();
            ctrl_out.flush();
            sv_out.flush();
            svimpl_out.flush();
            entity_out.close();
            dao_out.close();
            sqlmap_out.close();
            ctrl_out.close();
            sv_out.close();
            svimpl_out.close();
            extstore_out.flush();
            extmodel_out.flush();
            extform_out.flush();
            extmain_out.flush();
            extstore_out.close();
            extmodel_out.close();
            extform_out.close();
            extmain_out.close();
            add_out.flush();
            edit_out.flush();
            add_out.close();
            edit_out.close();
        }
    }

    /**
     * 执行Process
     *
     * @param dir
     * @param tableName
     * @param tableComment
     * @param dbmd
     * @throws IOException
     * @throws TemplateException
     */
    public static void process2(String dir, String tableName, String tableComment, DataSourceMetaData dbmd) throws IOException, TemplateException {
        // Must come first: every package and folder getter below reads this segment, and it stays
        // set after the method returns.
        setSubpkg_dir(dir);
        // Applies the locale encoding again on the shared configuration before templates are
        // fetched.
        cfg.setEncoding(new Locale("CN", "zh"), "UTF-8");
        // Generates for one table only, identified by name. A non-empty comment argument replaces
        // the table's own comment.
        Table table = dbmd.getOneTableMetaData(DBTools.makeConnection(), null, tableName);
        if (StringUtils.isNotEmpty(tableComment)) {
            table.setComment(tableComment);
        }
        // Same template set as process; each template sees one table's data merged with the shared
        // values.
        Template t_entity = cfg.getTemplate("entity.ftl");
        Template t_dao = cfg.getTemplate("dao.ftl");
        Template t_sqlMap = cfg.getTemplate("sqlmap.ftl");
        Template t_sv = cfg.getTemplate("sv.ftl");
        Template t_svimpl = cfg.getTemplate("svimpl.ftl");
        Template t_extform = cfg.getTemplate("extform.ftl");
        Template t_extmainjs = cfg.getTemplate("extmainjs.ftl");
        Template t_extstore = cfg.getTemplate("extstore.ftl");
        Template t_extmodel = cfg.getTemplate("extmodel.ftl");
        Template t_ctrl = cfg.getTemplate("ctrl.ftl");
        Template t_add = cfg.getTemplate("add.ftl");
        Template t_edit = cfg.getTemplate("edit.ftl");
        //Create the package folder
        String daoFolder = getDaoFolder();
        String sqlmapFolder = getSqlmapFolder();
        String entityFolder = getEntityFolder();
        String ctrlFolder = getCtrlFolder();
        String svFolder = getSvFolder();
        String extjspFolder = getExtjspFolder();
        String jspFolder = getJspFolder();
        String daoPackage = getDaoPackage();
        String svPackage = getSvPackage();
        String ctrlPackage = getCtrlPackage();
        String extjspPackage = getExtjspPackage();
        String entityPackage = getEntityPackage();
        // 目录实例化
        File daofd = new File(daoFolder);
        File sqlmapfd = new File(sqlmapFolder);
        File entityfd = new File(entityFolder);
        File svfd = new File(svFolder);
        File ctrlfd = new File(ctrlFolder);
        File extjspfd = new File(extjspFolder);
        File jspfd = new File(jspFolder);
        File rootfd = new File(src_path);
        // 若根目录不存在，则创建之
        if (!rootfd.exists()) {
            daofd.mkdirs();
        }
        if (!daofd.exists()) {
            daofd.mkdirs();
        }
        if (!sqlmapfd.exists()) {
            sqlmapfd.mkdirs();
        }
        if (!entityfd.exists()) {
            entityfd.mkdirs();
        }
        if (!svfd.exists()) {
            svfd.mkdirs();
        }
        if (!ctrlfd.exists()) {
            ctrlfd.mkdirs();
        }
        if (!extjspfd.exists()) {
            extjspfd.mkdirs();
        }
        if (!jspfd.exists()) {
            jspfd.mkdirs();
        }

        Map<String, String> map = new HashMap<String, String>();
        map.put("daoPackage", daoPackage);
        // The stamp is taken for this call only.
        map.put("datetime", Formatter.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        map.put("entityPackage", entityPackage);
        map.put("svPackage", svPackage);
        map.put("ctrlPackage", ctrlPackage);
        map.put("extjspPackage", extjspPackage);
        map.put("jspPackage", getJspPackage());
        // Reads the segment through the getter, so it equals the dir argument set above.
        map.put("dir", getSubpkg_dir());

        List<String> tableNameList = new ArrayList<String>();

        // Same per-table steps as the loop in process, run once; existing files with the same
        // names are overwritten.
        JSONObject obj = (JSONObject) JSON.toJSON(table);
        obj.putAll(map);
        tableNameList.add(table.getName());
        OutputStreamWriter entity_out = new OutputStreamWriter(
                new FileOutputStream(entityfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + ".java"),
                "UTF-8");
        OutputStreamWriter dao_out = new OutputStreamWriter(
                new FileOutputStream(daofd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "DAO.java"),
                "UTF-8");
        OutputStreamWriter sqlmap_out = new OutputStreamWriter(
                new FileOutputStream(sqlmapfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + ".xml"),
                "UTF-8");
        OutputStreamWriter sv_out = new OutputStreamWriter(
                new FileOutputStream(svfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "SV.java"),
                "UTF-8");
        OutputStreamWriter svimpl_out = new OutputStreamWriter(new FileOutputStream(svfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "SVImpl.java"),
                "UTF-8");
        OutputStreamWriter ctrl_out = new OutputStreamWriter(new FileOutputStream(ctrlfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "Ctrl.java"),
                "UTF-8");

        t_entity.process(obj, entity_out);
        t_dao.process(obj, dao_out);
        t_sqlMap.process(obj, sqlmap_out);
        t_ctrl.process(obj, ctrl_out);
        t_sv.process(obj, sv_out);
        t_svimpl.process(obj, svimpl_out);

        // 输出EXTJS文件
        extjspfd = new File(extjspFolder + separator + table.getJavaTableName());
        // Per-table script subfolder, named by the uncapitalised Java table name as in process.
        if (!extjspfd.exists()) {
            extjspfd.mkdirs();
        }
        OutputStreamWriter extstore_out = new OutputStreamWriter(new FileOutputStream(extjspfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "Store.js"),
                "UTF-8");
        OutputStreamWriter extmodel_out = new OutputStreamWriter(new FileOutputStream(extjspfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "Model.js"),
                "UTF-8");
        OutputStreamWriter extmain_out = new OutputStreamWriter(new FileOutputStream(extjspfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "Main.js"),
                "UTF-8");
        OutputStreamWriter extform_out = new OutputStreamWriter(new FileOutputStream(extjspfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "Form.js"),
                "UTF-8");
        // 输出对应JSP页面
        OutputStreamWriter add_out = new OutputStreamWriter(new FileOutputStream(jspfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "Add.jsp"), "UTF-8");
        // Add and Edit pages differ only by suffix and sit directly in the JSP folder.
        OutputStreamWriter edit_out = new OutputStreamWriter(new FileOutputStream(jspfd + separator + toUpperCaseFirstOne(table.getJavaTableName()) + "Edit.jsp"),
                "UTF-8");
        // 生产文件
        t_extform.process(obj, extform_out);
        t_extmainjs.process(obj, extmain_out);
        t_extmodel.process(obj, extmodel_out);
        t_extstore.process(obj, extstore_out);
        t_add.process(obj, add_out);
        t_edit.process(obj, edit_out);
        // Nothing is guaranteed on disk until these flushes and closes run, after all twelve
        // templates have rendered.
        entity_out.flush();
        dao_out.flush();
        sqlmap_out.flush();
        ctrl_out.flush();
        sv_out.flush();
        svimpl_out.flush();
        entity_out.close();
        dao_out.close();
        sqlmap_out.close();
        ctrl_out.close();
        sv_out.close();
        svimpl_out.close();
        extstore_out.flush();
        extmodel_out.flush();
        extform_out.flush();
        extmain_out.flush();
        add_out.flush();
        edit_out.flush();
        extstore_out.close();
        extmodel_out.close();
        extform_out.close();
        extmain_out.close();
        add_out.close();
        edit_out.close();
    }

    public static void main(String[] args) throws IOException, TemplateException {
        // Uses package.dir from the properties as the category segment, since no setter is called
        // first.
        process();
    }

    /**
     * 字符串首字母大写
     *
     * @param s
     * @return
     */
    public static String toUpperCaseFirstOne(String s) {
        // s must be non-empty: an empty string throws StringIndexOutOfBoundsException. "order"
        // becomes "Order", "Order" is returned as is, and "_x" comes back with the same characters
        // because '_' has no upper case.
        if (Character.isUpperCase(s.charAt(0))) {
            return s;
        }
        return new StringBuilder().append(Character.toUpperCase(s.charAt(0))).append(s.substring(1)).toString();
    }

    /**
     * 格式化目录，路径统一用斜杠/
     *
     * @param path
     * @return
     */
    public static String formatPath(String path) {
        // The Java literal is the regex \\+, which matches a run of one or more backslashes.
        String regex = "\\\\+";
        // For example, " C:\\work\\\\src\\ " trims and collapses to "C:/work/src/"; runs of
        // forward slashes are not collapsed.
        String temp = path.trim().replaceAll(regex, "/");
        // Only one trailing slash is removed, so "a//" ends as "a/".
        if (temp.endsWith("/")) {
            temp = temp.substring(0, temp.length() - 1);
        }
        // Converts to the platform separator read directly from the system property, so on Windows
        // "C:/work/src" becomes "C:\work\src".
        return temp.replace("/", System.getProperty("file.separator"));
    }

}
