<#assign Name = javaTableName?cap_first>
<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="fn" uri="http://java.sun.com/jsp/jstl/functions"%>
<%-- ${comment!}修改，字段值取自请求参数，生成时间 ${datetime} --%>
<!DOCTYPE html>
<html>
<head>
<meta charset="UTF-8">
<title>修改${comment?has_content?then(comment, Name)}</title>
</head>
<body>
	<form method="post" action="${"$"}{pageContext.request.contextPath}/${dir}/${javaTableName}/update">
<#list columns as c>
		<p><label>${c.comment?has_content?then(c.comment, c.javaName)}</label> <input type="text" name="${c.javaName}" value="${"$"}{fn:escapeXml(param.${c.javaName})}"></p>
</#list>
		<button type="submit">保存</button>
	</form>
</body>
</html>
