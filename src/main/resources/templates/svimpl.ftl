<#assign Name = javaTableName?cap_first>
<#assign pk = primaryKey!columns[0]>
package ${svPackage};

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ${daoPackage}.${Name}DAO;
import ${entityPackage}.${Name};

/**
 * ${comment!}服务实现
 * 生成时间 ${datetime}
 */
@Service
public class ${Name}SVImpl implements ${Name}SV {

	@Autowired
	private ${Name}DAO ${javaTableName}DAO;

	public ${Name} load(${pk.javaType} id) {
		return ${javaTableName}DAO.load(id);
	}

	public List<${Name}> query(Map<String, Object> params, int offset, int pageSize) {
		return ${javaTableName}DAO.query(params, offset, pageSize);
	}

	public int count(Map<String, Object> params) {
		return ${javaTableName}DAO.count(params);
	}

	public void insert(${Name} entity) {
		${javaTableName}DAO.insert(entity);
	}

	public void update(${Name} entity) {
		${javaTableName}DAO.update(entity);
	}

	public int delete(${pk.javaType} id) {
		return ${javaTableName}DAO.delete(id);
	}
}
