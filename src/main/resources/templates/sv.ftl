<#assign Name = javaTableName?cap_first>
<#assign pk = primaryKey!columns[0]>
package ${svPackage};

import java.util.List;
import java.util.Map;

import ${entityPackage}.${Name};

/**
 * ${comment!}服务
 * 生成时间 ${datetime}
 */
public interface ${Name}SV {

	${Name} load(${pk.javaType} id);

	List<${Name}> query(Map<String, Object> params, int offset, int pageSize);

	int count(Map<String, Object> params);

	void insert(${Name} entity);

	void update(${Name} entity);

	int delete(${pk.javaType} id);
}
