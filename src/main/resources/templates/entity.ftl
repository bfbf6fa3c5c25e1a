<#assign Name = javaTableName?cap_first>
package ${entityPackage};

import java.math.BigDecimal;
import java.util.Date;

import com.briviza.framework.entity.GenericEntity;

/**
 * ${comment!}
 * 生成时间 ${datetime}
 */
public class ${Name} extends GenericEntity {
<#list columns as c>

	/** ${c.comment!} */
	private ${c.javaType} ${c.javaName};
</#list>
<#list columns as c>

	public ${c.javaType} get${c.javaName?cap_first}() {
		return ${c.javaName};
	}

	public void set${c.javaName?cap_first}(${c.javaType} ${c.javaName}) {
		this.${c.javaName} = ${c.javaName};
	}
</#list>
}
