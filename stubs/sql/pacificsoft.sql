-- Stand-in for the point-of-sale's tables: only the columns that the plug-in's queries use.
-- Run it against the point-of-sale's database, e.g. mysql pacificsoft < stubs/sql/pacificsoft.sql
CREATE TABLE IF NOT EXISTS tblcortes (FECHA_COR DATE, HORA_COR VARCHAR(8), IMP_COR DECIMAL(12,2), FOL_COR VARCHAR(30), TIP_COR INT);
CREATE TABLE IF NOT EXISTS tblgralventas (REF_DOC VARCHAR(30), FEC_DOC DATE, SUB_DOC DECIMAL(12,2), IVA_DOC DECIMAL(12,2));
