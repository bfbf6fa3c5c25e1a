<#assign Name = javaTableName?cap_first>
<#assign pk = primaryKey!columns[0]>
package ${ctrlPackage};

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

import com.briviza.framework.web.AjaxResult;
import com.briviza.framework.web.query.Page;
import com.briviza.framework.web.query.QueryFilter;
import ${entityPackage}.${Name};
import ${svPackage}.${Name}SV;

/**
 * ${comment!}控制器
 * 生成时间 ${datetime}
 */
@Controller
@RequestMapping("/${dir}/${javaTableName}")
public class ${Name}Ctrl {

	@Autowired
	private ${Name}SV ${javaTableName}SV;

	/**
	 * 列表：where为查询规则JSON，page从1开始，limit为每页行数
	 */
	@RequestMapping("/list")
	@ResponseBody
	public Map<String, Object> list(QueryFilter<${Name}> filter, @RequestParam(defaultValue = "1") int page,
			@RequestParam(defaultValue = "20") int limit) {
		filter.setPage(new Page(page, limit));
		Map<String, Object> params = filter.getParams();
		return filter.result(${javaTableName}SV.query(params, filter.getRowStart(), filter.getPageSize()),
				${javaTableName}SV.count(params));
	}

	@RequestMapping("/save")
	@ResponseBody
	public AjaxResult save(${Name} entity) {
		${javaTableName}SV.insert(entity);
		return AjaxResult.success(entity, "保存成功");
	}

	@RequestMapping("/update")
	@ResponseBody
	public AjaxResult update(${Name} entity) {
		${javaTableName}SV.update(entity);
		return AjaxResult.success(entity, "修改成功");
	}

	@RequestMapping("/delete")
	@ResponseBody
	public AjaxResult delete(@RequestParam ${pk.javaType} id) {
		if (${javaTableName}SV.delete(id) == 0) {
			return AjaxResult.error("记录不存在");
		}
		return AjaxResult.success("删除成功");
	}
}
