<#assign Name = javaTableName?cap_first>
<#assign pk = primaryKey!columns[0]>
package ${daoPackage};

import com.briviza.framework.ext.mybatis.dao.BaseMybatisDAO;
import ${entityPackage}.${Name};

/**
 * ${comment!}数据访问，SQL见映射文件${Name}.xml
 * 生成时间 ${datetime}
 */
public class ${Name}DAO extends BaseMybatisDAO<${Name}, ${pk.javaType}> {
}
